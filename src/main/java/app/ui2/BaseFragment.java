/*
 * Base fragment for presenter-driven screens. onCreateView inflates the subclass layout, binds
 * views, and has the subclass create its presenter and set up views. onViewCreated then links the
 * presenter back to this fragment and loads data and listeners, and onDestroyView undoes the link,
 * clears the presenter's subscriptions and unbinds views. The loading and toast calls need the
 * host to be a BaseActivity.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads2.BaseActivity;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mvp.SubscriberParams;
import io.reactivex.disposables.CompositeDisposable;
import com.trello.rxlifecycle3.components.support.RxFragment;
import mvp.BasePresenter;
import util.ToastHelper;

import java.lang.ref.WeakReference;

public abstract class BaseFragment<T extends BasePresenter> extends
    RxFragment
    implements
    SubscriberParams {

  /**
   * Created by initPresenter; while it is null, the presenter steps in onViewCreated and
   * onDestroyView are skipped.
   */
  public T presenter;
  public Unbinder unbinder;
  public Context context;
  /**
   * True from onCreateView until the fragment is visible: onViewCreated clears it when the
   * fragment is already visible, and setUserVisibleHint clears it when it becomes visible later.
   */
  public boolean viewCreated = false;

  @Override
  public void hideLoading() {
    // fails when the host is not a BaseActivity
    ((BaseActivity) requireActivity()).getClass();
  }

  @Override
  public void showLoading() {
    ((BaseActivity) requireActivity()).getClass();
  }

  public abstract int getLayoutId();

  public abstract void initPresenter();

  public abstract void initData();

  public abstract void initListener();

  public abstract void initView(View view);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    context = getContext();
    // initPresenter runs before initView, so view setup may use the presenter, but the presenter's
    // view link is made only in onViewCreated.
    initPresenter();
    initView(view);
    viewCreated = true;
    return view;
  }

  @Override
  public void onDestroyView() {
    if (presenter != null) {
      // Unlinking the view and clearing the presenter's disposables keeps late results from
      // reaching a destroyed view.
      presenter.view = null;
      WeakReference reference = presenter.viewReference;
      if (reference != null) {
        reference.clear();
      }
      CompositeDisposable disposables = presenter.disposables;
      if (disposables != null) {
        disposables.clear();
      }
      this.presenter = null;
    }
    if (unbinder != null && unbinder != Unbinder.EMPTY) {
      unbinder.unbind();
      this.unbinder = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (presenter != null) {
      WeakReference reference = new WeakReference<>(this);
      presenter.viewReference = reference;
      // The view is read back from the weak reference at once, so presenter.view holds this
      // fragment strongly until onDestroyView clears it.
      presenter.view = (SubscriberParams) reference.get();
    }
    initData();
    initListener();
    if (getUserVisibleHint()) {
      viewCreated = false;
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (viewCreated) {
      if (isVisibleToUser) {
        viewCreated = false;
      }
    }
  }

  @Override
  public void showToast(String message) {
    ((BaseActivity) context).getClass();
    ToastHelper.show(message);
  }

  @Override
  public Context getHostContext() {
    return requireActivity();
  }

}
