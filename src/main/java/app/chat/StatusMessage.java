/*
 * Holds the outcome of an operation: a success flag plus a text message, both mutable after
 * construction.
 */
package app.chat;

public final class StatusMessage {
       public boolean success;
       public String text;

       public StatusMessage(boolean success, String message) {
              super();
              this.success = success;
              this.text = message;
           }
}
