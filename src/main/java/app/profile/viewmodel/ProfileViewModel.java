/*
 * Holds a ProfileRepository built from the application and republishes its profile LiveData, so
 * observers of this ViewModel see whatever the repository emits.
 */
package app.profile.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.syrano.data.model.Profile;

import app.data.repository.ProfileRepository;

public final class ProfileViewModel extends AndroidViewModel {

  public final ProfileRepository repository;
  public final LiveData<Profile> profile;

  public ProfileViewModel(final Application application) {
    super(application);
    repository = new ProfileRepository(application);
    // This is the repository's own LiveData instance, not a wrapper or a copy.
    profile = repository.profile;
  }
}
