/*
 * Stacks a node's visible children top to bottom and then sizes the node to fit them. Every child
 * shares one x made from the left padding plus the child-align x. In auto-size mode the width
 * follows the widest visible child; otherwise it keeps the current width.
 */
package layouts.core.ui.render.box.node.flow;

import app.math.Vec3;

import java.util.Set;

import mod.client.render.node.base.core.Node;

import uikit.node.layout.box.common.LayoutBox;

import unnamed.Marker;

public class NodeLayout extends LayoutBox {
    @Marker
    @Override
    public void layoutChildren() {
        if (getChildren().isEmpty()) {
            setSize(
                    new Vec3(
                        (getAutoSize() ? (
                                getPadding().horizontal() * 2.0
                        ) : (
                                getSize().horizontal()
                        )),
                        (getPadding().vertical() * 2.0),
                        0.0
                    )
            );

            return;
        }

        Vec3 alignOffset = new Vec3(
                getChildAlign().getX(),
                0.0,
                0.0
        );
        double childX = (
                getPadding().horizontal() +
                alignOffset.horizontal()
        );
        double childY = 0.0;
        double maxWidth = 0.0;

        // Visible children are stacked one below the other.
        for (Node element : (Set<Node>) getChildren()) {
            if (!element.isVisible()) {
                // Hidden children take no space and add no spacing, so if every child is hidden
                // the result has the same height as the no-children case.
                continue;
            }

            Vec3 childSize = element
                    .getSize();
            element.setPosition(
                    new Vec3(
                        childX,
                        childY +
                                childSize.vertical() *
                                element
                                        .getPivot()
                                        .vertical() +
                                getPadding().vertical(),
                        0.0
                    )
            );

            double width = childSize.horizontal();
            if (width > maxWidth) {
                maxWidth = width;
            }
            childY += childSize.vertical() +
                    getSpacing();
        }

        setSize(
                new Vec3(
                    (getAutoSize() ? (
                            maxWidth +
                                    getPadding().horizontal() * 2
                    ) : (
                            getSize().horizontal()
                    )),
                    Math.max(childY - getSpacing(), 0.0) +
                            getPadding().vertical() *
                            2,
                    0.0
                )
        );
    }

    @Marker
    public NodeLayout() {}
}
