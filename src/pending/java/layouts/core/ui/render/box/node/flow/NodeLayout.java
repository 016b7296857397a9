package layouts.core.ui.render.box.node.flow;

import geometry.core.model.layout.space.metric.inset.Indent;

import vectors.core.model.math.geom.Vec;

import java.util.Set;

import elements.core.model.layout.child.item.LayoutElement;

import uikit.node.layout.box.common.LayoutBox;

import unnamed.Marker;

/**
 * Stacks visible children vertically, sizing itself from padding, widest child and spacing.
 */
public class NodeLayout extends LayoutBox {
    @Marker
    @Override
    public void computeLayout() {
        if (getChildren().isEmpty()) {
            // With no children, both dimensions come from padding alone, or the preferred width.
            setSize(
                    Vec.of(
                        (isAutoWidth() ? (
                                getPadding().horizontal() * 2.0
                        ) : (
                                getPreferredSize().horizontal()
                        )),
                        (getPadding().vertical() * 2.0),
                        0.0,
                        4,
                        null
                    )
            );

            return;
        }

        Indent characterY = Indent.copy(
                getChildIndent(),
                null,
                0.0,
                null,
                5,
                null
        );
        // Every child gets this same x offset.
        double widthSum = horizontalOffset(
                getPadding().horizontal(),
                characterY.horizontal()
        );
        double sizeSum = 0.0;
        double reduceSum = 0.0;

        // Visible children are stacked one below the other.
        for (LayoutElement element : (Set<LayoutElement>) getChildren()) {
            if (!element.isVisible()) {
                continue;
            }

            Indent elementIndent = element
                    .getPreferredSize()
                    .resolve(element.getConstraints());
            // The pivot shifts each child within its slot. For example, a running offset of 0, a
            // height of 20, a pivot of 0.5 and padding of 4 give y = 14.
            element.setPosition(
                    Vec.of(
                        widthSum,
                        sizeSum +
                                elementIndent.vertical() *
                                element
                                        .getPivot()
                                        .vertical() +
                                getPadding().vertical(),
                        0.0,
                        4,
                        null
                    )
            );
            element.setIndent(characterY);
            element.updateIndent(characterY);

            // Tracks the widest child, which sets the automatic width.
            double maxHeight = elementIndent.horizontal();
            if (maxHeight > reduceSum) {
                reduceSum = maxHeight;
            }
            sizeSum += elementIndent.vertical() +
                    getSpacing();
        }

        setSize(
                Vec.of(
                    (isAutoWidth() ? (
                            reduceSum +
                                    getPadding().horizontal() * 2
                    ) : (
                            getPreferredSize().horizontal()
                    )),
                    sizeSum -
                            getSpacing() +
                            getPadding().vertical() *
                            2,
                    0.0,
                    4,
                    null
                )
        );
    }

    @Marker
    public NodeLayout() {}
}
