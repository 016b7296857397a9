/*
 * Declares a contract for printing a ConstructionSpec as lines, blocks, rows, cells, titles,
 * headers, footers and sections, plus two variants that also take a depth, with one Layouts
 * instance and one Indent shared by implementers.
 */
package app.printer.layout;

import generators.core.json.write.spec.ConstructionSpec;

import ui.render.layout.engine.registry.support.api.Layouts;

import text.format.indent.Indent;

import unnamed.Marker;

public interface LayoutPrinter {
	
	/**
	 * Interface fields are implicitly public static final, so this lookup runs once, when the
	 * interface is initialized.
	 */
	Layouts LAYOUTS = Layouts.getInstance();
	Indent INDENT = new Indent(" ");
	
	@Marker
	void print(ConstructionSpec constructionSpec, int depth);
	
	@Marker
	void printLine(ConstructionSpec constructionSpec);

	@Marker
	void printBlock(ConstructionSpec constructionSpec);

	@Marker
	void printRow(ConstructionSpec constructionSpec);

	@Marker
	void printCell(ConstructionSpec constructionSpec);

	@Marker
	void printTitle(ConstructionSpec constructionSpec);

	@Marker
	void printFooter(ConstructionSpec constructionSpec);

	@Marker
	void printHeader(ConstructionSpec constructionSpec);

	@Marker
	void printIndented(ConstructionSpec constructionSpec, int depth);

	@Marker
	void printSection(ConstructionSpec constructionSpec);
}
