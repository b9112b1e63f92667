/*
 * Turns a finished x8.j_2 task into a Status on the held result holder. The first case sets a
 * result, and the other cases set a failed result.
 */
package app.location;

import com.google.android.gms.common.api.Status;

public final class StatusResultListener implements x8.e_2 {

  public final com.google.android.gms.common.api.internal.e_2 resultHolder;

  public StatusResultListener(com.google.android.gms.common.api.internal.e_2 resultHolder) {
    this.resultHolder = resultHolder;
  }

  @Override
  public final void a(x8.j_2 task) {
    com.google.android.gms.common.api.internal.e_2 holder = this.resultHolder;
    if (task.p()) {
      holder.setResult(Status.x);
    } else if (task.n()) {
      holder.setFailedResult(Status.B);
    } else {
      Exception exception = task.l();
      // An exception of type b_2 supplies its own getStatus(); any other exception, null included,
      // falls back to Status.z.
      if (exception instanceof com.google.android.gms.common.api.b_2) {
        holder.setFailedResult(((com.google.android.gms.common.api.b_2) exception).getStatus());
      } else {
        holder.setFailedResult(Status.z);
      }
    }
  }
}
