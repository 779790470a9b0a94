// Stand-in for the framework: a visitor that records replacement texts for AST nodes.
package mc.refactoring;

import interfaces2.helper.SymbolTableInterface;

import mc.DSLRoot;
import mc.ast.*;

public abstract class RefactoringVisitor extends ConcreteVisitor {

  protected SymbolTableInterface symtab;

  protected DSLRoot<?> root;

  public RefactoringVisitor(int id) {
  }

  public void refactor(DSLRoot<?> root, SymbolTableInterface symtab) {
    this.root = root;
    this.symtab = symtab;
    AbstractVisitor.run(this, root.getAst());
  }

  /** The printers print the text in the node's place. */
  protected void setRefactoring(String text, ASTNode node) {
    node.set_Annotation(PrettyPrinter.REFACTORING, text);
  }
}
