/*
 * Backs a profile edit form by holding each editable field in LiveData, most of them paired with
 * an Any?-typed state LiveData. On creation it loads the stored profile from the repository into
 * those fields. updateProfile launches a ProfileUpdateCoroutine that reads the current field
 * values back, sends one group to the repository and reports success through profileUpdated.
 */
package app.profile.edit

import java.time.LocalDate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import analytics.Analytics

import app.sync.ProfileRepository

import livedata.LiveDataHelper

import mapper.ValueMapper

import model.Country

import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.shared.data.model.Gender

import base.BaseViewModel

class ProfileEditViewModel(
    val profileRepository: ProfileRepository,
    val analytics: Analytics?
) : BaseViewModel() {
    /**
     * The underscore and plain names of each pair refer to the same MutableLiveData object, so
     * both are writable from outside.
     */
    val firstName = MutableLiveData<String>()
    val _firstNameState = MutableLiveData<Any?>()
    val firstNameState = _firstNameState
    val lastName = MutableLiveData<String>()
    val _lastNameState = MutableLiveData<Any?>()
    val lastNameState = _lastNameState
    val _date = MutableLiveData<LocalDate>()
    val date = _date
    /**
     * Recomputed through ValueMapper(7) each time _date changes; nothing is emitted until a date
     * is set.
     */
    val dateText = date.map(ValueMapper(7))
    val _dateState = MutableLiveData<Any?>()
    val dateState = _dateState
    val email = MutableLiveData<String>()
    val _emailState = MutableLiveData<Any?>()
    val emailState = _emailState
    val oldPassword = MutableLiveData<String>()
    val _oldPasswordState = MutableLiveData<Any?>()
    val oldPasswordState = _oldPasswordState
    val newPassword = MutableLiveData<String>()
    val _newPasswordState = MutableLiveData<Any?>()
    val newPasswordState = _newPasswordState
    val _country = MutableLiveData<Country>()
    val country = _country
    val _countryState = MutableLiveData<Any?>()
    val countryState = _countryState
    val _gender = MutableLiveData<Gender>()
    val gender = _gender
    val _genderState = MutableLiveData<Any?>()
    val genderState = _genderState
    val _role = MutableLiveData<ProfileRole>()
    val role = _role

    init {
        // The form starts from the stored profile.
        viewModelScope.launch {
            // With no stored profile, every field stays without a value, so a later update of
            // groups 0–5 needs the form to fill them first.
            val profile = profileRepository.fetchStoredProfile() ?: return@launch
            firstName.value = profile.firstName
            lastName.value = profile.lastName
            email.value = profile.email
            // dateOfBirth must be ISO-8601, such as "1990-04-12"; a null date of birth leaves the
            // date null.
            _date.value = profile.dateOfBirth?.let(LocalDate::parse)
            _country.value = profile.country
            _gender.value = profile.gender
            // Stays null when the profile has no eventSettings.
            _role.value = profile.eventSettings?.role
        }
    }

    /**
     * Only set to true, and only after a successful update.
     */
    val _profileUpdated = MutableLiveData<Boolean>()
    val profileUpdated = LiveDataHelper.readOnly(_profileUpdated)

    /** Sends the edited fields of group [kind] (see [ProfileUpdateCoroutine]) to the backend. */
    fun updateProfile(kind: Int) {
        // Each call starts an independent coroutine, and concurrent calls are not ordered against
        // each other.
        viewModelScope.launch(block = ProfileUpdateCoroutine(this, kind))
    }
}
