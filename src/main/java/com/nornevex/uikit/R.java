package com.nornevex.uikit;

public final class R {
}
