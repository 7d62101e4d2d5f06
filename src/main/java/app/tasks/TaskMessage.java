/*
 * Carries a BackgroundTask and the varargs TaskHandler reads, args[0] being the result.
 */
package app.tasks;

public final class TaskMessage {
   public final Object[] args;
   public final BackgroundTask task;

   public TaskMessage(BackgroundTask task, Object... args) {
      this.task = task;
      this.args = args;
   }
}
