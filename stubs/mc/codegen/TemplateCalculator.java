// Stand-in for the template engine: computes a template's values for an AST node.
package mc.codegen;

import interfaces2.helper.SymbolTableInterface;

import mc.ast.ASTNode;

public abstract class TemplateCalculator<T extends ASTNode> {

  protected T ast;

  public boolean run(T ast, TemplateOperator op) {
    this.ast = ast;
    return calc(ast, op);
  }

  public abstract boolean calc(T ast, TemplateOperator op);

  protected SymbolTableInterface getSymboltable() {
    return new SymbolTableInterface(ast);
  }
}
