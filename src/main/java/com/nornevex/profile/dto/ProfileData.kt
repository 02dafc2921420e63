/*
 * ProfileData declares no members, so its instances carry no data.
 */
package com.nornevex.profile.dto

class ProfileData {

}
