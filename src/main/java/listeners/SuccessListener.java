/*
 * Success callback for an HMF task that takes the result and does nothing with it.
 */
package listeners;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object obj) {
    }
}
