/*
 * Observer base that owns its subscription and can itself be disposed. onSubscribe accepts one
 * upstream, onNext hands each item to onSuccess, and onError shows the error text as a toast. With
 * retainView set, the view's loading indicator is shown on subscribe and hidden on completion or
 * error.
 */
package app.ui2;

import java.util.concurrent.atomic.AtomicReference;

import mvp.SubscriberParams;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

public class LoadCallback<T> implements Observer, Disposable {

  /**
   * Null before onSubscribe, then the upstream Disposable, then the DISPOSED marker once disposed.
   */
  public final AtomicReference<Disposable> upstream = new AtomicReference<>();
  public final CompositeDisposable disposables = new CompositeDisposable();
  public SubscriberParams view;
  public boolean retainView = false;

  public LoadCallback(SubscriberParams view) {
    this.view = view;
  }

  public LoadCallback(SubscriberParams view, boolean retainView) {
    this.view = view;
    this.retainView = retainView;
  }

  @Override
  public void onComplete() {
    if (view != null && retainView) {
      view.hideLoading();
    }
  }

  @Override
  public final void onSubscribe(Disposable d) {
    AtomicReference upstream = this.upstream;
    Class type = getClass();
    if (d == null) {
      throw new NullPointerException("next is null");
    }
    boolean subscribed;
    // Only the first Disposable is kept; a later one is disposed at once and, unless this observer
    // was already disposed, reported to the global RxJava error handler as a protocol violation.
    if (!upstream.compareAndSet(null, d)) {
      d.dispose();
      if (upstream.get() != DisposableHelper.DISPOSED) {
        String name;
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + (name = type.getName())
            + " multiple times. Please create a fresh instance of " + name
            + " and subscribe that to the target source instead."));
      }
      subscribed = false;
    } else {
      subscribed = true;
    }
    if (subscribed) {
      if (view != null && retainView) {
        view.showLoading();
      }
    }
  }

  @Override
  public final void dispose() {
    // Only the call that moves upstream to DISPOSED also disposes the extra disposables, so
    // repeated calls do nothing.
    if (DisposableHelper.dispose(upstream)) {
      disposables.dispose();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (view != null && retainView) {
      view.hideLoading();
    }
    if (view != null) {
      view.showToast(e.getMessage());
    }
  }

  @Override
  public void onNext(Object t) {
    onSuccess((T) t);
  }

  /** Each item of the stream; subclasses override it. */
  public void onSuccess(T t) {
  }

  @Override
  public boolean isDisposed() {
    return upstream.get() == DisposableHelper.DISPOSED;
  }


}
