/*
 * Starts coroutines through a dispatcher's cancellable resume. startCoroutine intercepts an
 * existing continuation, and startCoroutineCancellable first creates one from a block and
 * receiver; both then resume it with a successful Unit result. If creating, intercepting or
 * resuming throws, the throwable is delivered as a failure to the given completion continuation
 * and then rethrown unchecked.
 */
package app.coroutines;

import ae.Result;
import ae.ResultKt;
import ae.Unit;

import ee.Continuation;

import fe.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import me.Function1;
import me.Function2;

public final class CoroutineLauncher {
   public static final void startCoroutine(Continuation<? super Unit> continuation, Continuation<?> completion) {
      Continuation intercepted;
      try {
         intercepted = IntrinsicsKt.intercepted(continuation);
         DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.a(Unit.INSTANCE), null, 2, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   /**
    * fatalCompletion serves two roles: it is the coroutine's completion, and it receives any
    * failure thrown while starting. onCancellation is passed to the resume unchanged and may be
    * null.
    */
   public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> fatalCompletion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, fatalCompletion));
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.a(Unit.INSTANCE), onCancellation);
      } catch (Throwable e) {
         resumeWithException(fatalCompletion, e);
      }

   }

   // Default-argument bridge: bit 4 of the mask leaves onCancellation unset.
   public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation fatalCompletion, Function1 onCancellation, int mask, Object marker) {
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      // marker is not read; only bit 4 of mask changes the arguments.
      startCoroutineCancellable(block, receiver, fatalCompletion, onCancellation);
   }

   /**
    * Reports the failure to the continuation, then rethrows the original throwable. If resumeWith
    * itself throws, the catch rethrows that throwable instead, so this method never returns
    * normally.
    */
   private static final void resumeWithException(Continuation<?> continuation, Throwable e) {
      try {
         continuation.resumeWith(Result.a(ResultKt.createFailure(e)));
         throw e;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write throw rethrow(x), so the compiler sees
      // the path end; the method never actually returns.
      throw (T) thrown;
   }
}
