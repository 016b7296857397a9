/*
 * Arranges the visible children in a row from left to right. It then sizes the box to fit them
 * plus padding on both sides. The height follows the tallest child when autoSize is set, and the
 * parent's height otherwise.
 */
package app.ui.layout.scope.container.horizontal;

import app.math.Vec3;

import java.util.Set;

import mod.client.render.node.base.core.Node;

import uikit.node.layout.box.common.LayoutBox;

import unnamed.Marker;

public class HorizontalScope extends LayoutBox {
   @Marker
   public HorizontalScope() {}

   @Override
   @Marker
   public void layoutChildren() {
      // With no children, the width is twice the horizontal padding.
      if (this.children().isEmpty()) {
         this.setSize(new Vec3(this.getPadding().getX() * 2.0D, this.getAutoSize() ? this.getPadding().getY() * 2.0D : this.parentHeight(), 0.0D));
      } else {
         double top = this.getPadding().getY();
         double boxXOffset = 0.0D;
         double boxHeight = 0.0D;

         // visible children are placed left to right, separated by the spacing
         for (Node child : (Set<Node>) this.getChildren()) {
            if (child.isVisible()) {
               Vec3 childSize = child.getSize();
               // The pivot shifts the child within its slot. For example, with width 40, pivot X
               // 0.5, offset 0 and padding 4, the child is placed at x = 24.
               child.setPosition(new Vec3(boxXOffset + childSize.getX() * child.getPivot().getX() + this.getPadding().getX(), top + childSize.getY() * child.getPivot().getY(), 0.0D));
               double h = childSize.getY();
               if (h > boxHeight) {
                  boxHeight = h;
               }

               boxXOffset += childSize.getX() + this.getSpacing();
            }
         }

         // The trailing spacing added after the last child is removed here. For example, widths 40
         // and 60 with spacing 5 and padding 4 give 110 - 5 + 8 = 113.
         this.setSize(new Vec3(boxXOffset - this.getSpacing() + this.getPadding().getX() * 2.0D, this.getAutoSize() ? boxHeight + this.getPadding().getY() * 2.0D : this.parentHeight(), 0.0D));
      }

   }
}
