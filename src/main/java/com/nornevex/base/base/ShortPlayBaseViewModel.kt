/*
 * Open AndroidViewModel subclass that gives app view models access to the Application.
 */
package com.nornevex.base.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class ShortPlayBaseViewModel(app: Application) : AndroidViewModel(app)
