/*
 * Runs a suspending block at once on the calling thread, without dispatching it first.
 * undispatchedResult runs the block with a scope coroutine as its continuation. It then returns
 * the scope's completed value, throws its failure, or returns the suspension marker when the block
 * suspends or children are still running. startCoroutineUndispatched runs the block with the
 * completion's thread context installed and resumes the completion directly unless the block
 * suspended.
 */
package app.coroutines;

import ae.Result;
import ae.ResultKt;

import ee.Continuation;
import ee.CoroutineContext;

import fe.IntrinsicsKt;

import ge.DebugProbesKt;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import me.Function2;

import ne.TypeIntrinsics;

import ye.CompletedExceptionally;
import ye.JobSupportKt;

public final class UndispatchedLauncher {
   public static final <T, R> Object undispatchedResult(ScopeCoroutine<? super T> scope, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
      try {
         Object result;
         try {
            // The scope itself is the block's continuation. A throw becomes a
            // CompletedExceptionally so that it passes through the scope's completion logic
            // instead of escaping here.
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scope);
         } catch (Throwable e) {
            result = new CompletedExceptionally(e, false, 2, null);
         }

         // A suspended block completes the scope later, when it resumes, so nothing is completed
         // now.
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Object state = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
            // While children are still running the scope is not finished, and the caller gets the
            // suspension marker instead of a value.
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
               if (state instanceof CompletedExceptionally) {
                  // A failed final state is thrown to the caller, including a failure the block
                  // itself raised.
                  throw ((CompletedExceptionally) state).cause;
               }

               return JobSupportKt.unboxState(state);
            }
         }

         return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final <R, T> void startCoroutineUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
      // The possibly wrapped continuation returned by the probe is used both as the block's
      // continuation and for the final resume.
      Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
      Object result;
      try {
         CoroutineContext context = completion.getContext();
         // The completion's context is installed for the block's run and restored in finally, so
         // the caller's thread state is back even when the block throws.
         Object oldValue = ThreadContextKt.updateThreadContext(context, null);
         try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, actualCompletion);
         } finally {
            ThreadContextKt.restoreThreadContext(context, oldValue);
         }
      } catch (Throwable e) {
         // A throwing block does not propagate to the caller; the completion is resumed with the
         // failure instead.
         result = ResultKt.createFailure(e);
         actualCompletion.resumeWith(Result.a(result));
         return;
      }

      // A suspended block resumes the completion itself later, so resuming here would complete it
      // twice.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return;
      }

      actualCompletion.resumeWith(Result.a(result));
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write throw rethrow(x); the method never
      // returns.
      throw (T) thrown;
   }
}
