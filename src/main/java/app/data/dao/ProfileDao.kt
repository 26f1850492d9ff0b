package app.data.dao

import com.syrano.data.model.Profile

/**
 * ProfileDaoImpl implements it; insertProfile replaces the stored profile.
 */
interface ProfileDao {
    suspend fun insertProfile(profile: Profile)
}
