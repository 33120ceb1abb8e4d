/*
 * Failure callback for an HMF task that takes the exception and does nothing with it.
 */
package listeners;

import com.huawei.hmf.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception exception) {
    }
}
