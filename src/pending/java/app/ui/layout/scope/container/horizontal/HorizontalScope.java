package app.ui.layout.scope.container.horizontal;

import app.ui.core.layout.model.geometry.spacing.Indent;

import app.util.math.vector.create.Vectors;

import java.util.Set;

import app.ui.layout.item.model.base.LayoutItem;

import uikit.node.layout.box.common.LayoutBox;

import unnamed.Marker;

public class HorizontalScope extends LayoutBox {
   @Marker
   public HorizontalScope() {}

   @Override
   @Marker
   public void layoutChildren() {
      if (this.children().isEmpty()) {
         // An empty box takes its padding twice in width. It also does so in height only when
         // vertical, and otherwise uses the parent's height.
         this.setSize(Vectors.of$default(this.style().width() * 2.0D, this.isVertical() ? this.style().height() * 2.0D : this.parentStyle().height(), 0.0D, 4, (Object)null));
      } else {
         Indent ownSize = Indent.of$default(this.containerSize(), 0.0D, null, null, 6, null);
         double top = this.offsetFor(this.style().height(), ownSize.height());
         double boxXOffset = 0.0D;
         double boxHeight = 0.0D;

         // visible children are placed left to right, separated by the spacing
         for (LayoutItem it : (Set<LayoutItem>) this.children()) {
            // Hidden children take no space and do not affect the height.
            if (it.isVisible()) {
               Indent c = it.parentStyle().measure(it.getSpacing());
               it.place(Vectors.of$default(boxXOffset + c.width() * it.scale().width() + this.style().width(), top, 0.0D, 4, (Object)null));
               it.setParent(ownSize);
               it.setRendered(ownSize);
               double h = c.height();
               if (h > boxHeight) {
                  boxHeight = h;
               }

               // Spacing follows every visible child, so line 175 removes the trailing one.
               boxXOffset += c.width() + this.spacing();
            }
         }

         // Example: widths 10 and 20, spacing 5, padding 3 give 40 - 5 + 6 = 41.
         this.setSize(Vectors.of$default(boxXOffset - this.spacing() + (double)this.style().width() * (double)2, this.isVertical() ? boxHeight + (double)this.style().height() * (double)2 : this.parentStyle().height(), 0.0D, 4, (Object)null));
      }

   }
}
