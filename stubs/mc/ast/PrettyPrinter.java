// Stand-in for the framework: hands each node to the printer of its language.
package mc.ast;

import java.util.*;

import mc.helper.IndentPrinter;

public class PrettyPrinter {

  public static final String REFACTORING = "refactoring";

  protected List<ConcretePrettyPrinter> printers = new ArrayList<>();

  public void addConcretePrettyPrinter(ConcretePrettyPrinter printer) {
    printers.add(printer);
  }

  public void prettyPrint(ASTNode node, IndentPrinter printer) {
    if (node == null) {
      return;
    }
    Object replacement = node.get_Annotation(REFACTORING);
    if (replacement != null) {
      printer.print(replacement);
      return;
    }
    for (ConcretePrettyPrinter concrete : printers) {
      if (concrete.prettyPrint(node, printer, this)) {
        return;
      }
    }
    throw new IllegalArgumentException("0xA4060 No pretty printer for " + node.getClass().getName());
  }
}
