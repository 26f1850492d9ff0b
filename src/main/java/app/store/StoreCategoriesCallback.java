package app.store;

import b0.e0;

import com.syrano.data.model.ResponseProductCategory;

public final class StoreCategoriesCallback implements b0.f<ResponseProductCategory> {

  public final StoreViewModel viewModel;

  @Override
  public void a(b0.d_2<ResponseProductCategory> call, e0<ResponseProductCategory> response) {
    if (response.a()) {
      ResponseProductCategory body = response.b;
      if (body != null) {
        // Publishes the category list as it arrives, which may be null if the body has no data.
        viewModel.mutableCategories.k(body.getData());
      }
    }
  }

  @Override
  public void b(b0.d_2<ResponseProductCategory> call, Throwable throwable) {
    // Failures are only logged, so the categories keep their last value.
    c0.a.a.d_5.c(throwable);
  }

  public StoreCategoriesCallback(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
