/*
 * Tab bar for a PlaceShapeView that stores the view and passes every requested y through the
 * router's adjust with 72 before laying out.
 */
package unnamed;

import java.awt.event.ActionListener;

class PlaceShapeTabs extends TabBar {
   final PlaceShapeView view;

   PlaceShapeTabs(PlaceShapeView view, LayoutBuilder anchor, ActionListener[] listeners, String[] labels) {
      super(anchor, listeners, labels);
      this.view = view;
   }

   @Override
   public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x, LocalViewManager.getRouter().adjust(72, y), width, height);
   }
}
