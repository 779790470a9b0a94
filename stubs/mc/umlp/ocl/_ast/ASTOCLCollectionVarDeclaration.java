// Stand-in for the outside OCL language: a collection variable, name in expression.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;

public class ASTOCLCollectionVarDeclaration extends ASTCNode implements ASTOCLComprehensionItem {

  protected String name;

  protected ASTOCLExpression expression;

  public ASTOCLCollectionVarDeclaration(String name, ASTOCLExpression expression) {
    this.name = name;
    this.expression = expression;
  }

  public String getName() {
    return name;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }
}
