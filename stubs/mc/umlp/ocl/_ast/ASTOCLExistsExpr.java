// Stand-in for the OCL language: an exists quantifier with its body.
package mc.umlp.ocl._ast;

public class ASTOCLExistsExpr extends ASTOCLQuantifierExpr {

  public ASTOCLExistsExpr(ASTOCLCollectionVarDeclaration declaration, ASTOCLExpression expression) {
    super(declaration, expression);
  }
}
