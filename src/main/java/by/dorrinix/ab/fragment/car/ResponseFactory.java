/*
 * Supplies a new Empty on each call. All four shared instances behave the same, since every index
 * branch in call and createResponse builds a new Empty, so no two calls return the same object.
 * CarPresenterResultConsumer treats an Empty as a reset or clear, depending on its index.
 */
package by.dorrinix.ab.fragment.car;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ResponseFactory implements Callable {

   public static final ResponseFactory FACTORY_0 = new ResponseFactory(0);
   public static final ResponseFactory FACTORY_1 = new ResponseFactory(1);
   public static final ResponseFactory FACTORY_2 = new ResponseFactory(2);
   public static final ResponseFactory FACTORY_3 = new ResponseFactory(3);

   public final int index;

   public ResponseFactory(int i) {
      this.index = i;
   }

   @Override
   public final Object call() {
      switch (this.index) {
         case 0:
            return createResponse();
         case 1:
            return createResponse();
         case 2:
            return createResponse();
         default:
            return createResponse();
      }
   }

   public final Empty createResponse() {
      switch (this.index) {
         case 0:
            return new Empty();
         case 1:
            return new Empty();
         case 2:
            return new Empty();
         default:
            return new Empty();
      }
   }
}
