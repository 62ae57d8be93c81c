// Replacement for RxPermissions (see PermissionHelper).
package permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/** For each item upstream, asks for the permissions and emits whether all were granted. */
public class PermissionTransformer implements ObservableTransformer<Object, Boolean> {
    private final PermissionHelper helper;
    private final String[] permissions;

    public PermissionTransformer(PermissionHelper helper, String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        return upstream.flatMap(new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Object trigger) {
                return helper.request(permissions);
            }
        });
    }
}
