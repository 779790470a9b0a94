// Stand-in for the framework: a language's printer; print(X) methods are found by reflection.
package mc.ast;

import mc.helper.IndentPrinter;

public abstract class ConcretePrettyPrinter {

  protected IndentPrinter p;

  protected PrettyPrinter pp;

  public boolean prettyPrint(ASTNode node, IndentPrinter printer, PrettyPrinter prettyPrinter) {
    IndentPrinter oldP = p;
    PrettyPrinter oldPp = pp;
    p = printer;
    pp = prettyPrinter;
    try {
      return ConcreteVisitor.invoke(this, "print", node);
    } finally {
      p = oldP;
      pp = oldPp;
    }
  }

  /**
   * Prints texts as they are and nodes through the overall printer, which may hand them to another
   * language or print a refactoring's text instead; null parts print nothing.
   */
  protected void out(Object... parts) {
    for (Object part : parts) {
      if (part instanceof ASTNode) {
        pp.prettyPrint((ASTNode) part, p);
      } else if (part != null) {
        p.print(part);
      }
    }
  }

  protected void print(Iterable<? extends ASTNode> nodes, String separator) {
    String sep = "";
    for (ASTNode n : nodes) {
      out(sep, n);
      sep = separator;
    }
  }
}
