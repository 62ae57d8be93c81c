package mvp;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;

/** Presenter state that BaseFragment attaches on view creation and clears on view destruction. */
public class BasePresenter {

    public SubscriberParams view;
    /**
     * Holds the view weakly; the referent may already be cleared when read.
     */
    public WeakReference viewReference;
    public CompositeDisposable disposables = new CompositeDisposable();
}
