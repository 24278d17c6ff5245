package app.chat;

import java.io.Serializable;

/**
 * Card with an id and an image resource. The static nextId is not serialized.
 */
public final class CardItem implements Serializable {
       public final long id;
       public int imageRes;
       public static long nextId;

       public final int getImageRes(){
       return imageRes;}

       public CardItem(long id, int imageRes, int defaultArgMask) {
              super();

              // Bit 0 of the mask set: no id was passed, take the next one.
              if ((defaultArgMask & 1) != 0) {
                 id = nextId;
                 nextId = 1 + nextId;
              }


              this.id = id;
              this.imageRes = imageRes;
           }
}
