package app.data.dao;

import com.syrano.data.model.Profile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ProfileDaoImpl implements it; insertProfile replaces the stored profile.
 */
public interface ProfileDao {
    Object insertProfile(Profile profile, Continuation<? super Unit> continuation);
}
