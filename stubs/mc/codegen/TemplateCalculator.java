// Stand-in for the outside template engine: computes a template's values for an AST node.
package mc.codegen;

import interfaces2.helper.SymbolTableInterface;

import mc.ast.ASTNode;

public abstract class TemplateCalculator<T extends ASTNode> {

  protected T ast;

  /** The engine's call: remembers the node, then calculates. */
  public boolean run(T ast, TemplateOperator op) {
    this.ast = ast;
    return calc(ast, op);
  }

  public abstract boolean calc(T ast, TemplateOperator op);

  /** The symbol table of the node's model. */
  protected SymbolTableInterface getSymboltable() {
    return new SymbolTableInterface(ast);
  }
}
