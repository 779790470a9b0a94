// Stand-in for the outside OCL language: an invariant with optional context and name.
package mc.umlp.ocl._ast;

public class ASTOCLInvariant extends ASTOCLNamed {

  protected ASTOCLClassContext oCLClassContext;

  protected ASTOCLExpression expression;

  public ASTOCLInvariant(ASTOCLClassContext oCLClassContext, String name, ASTOCLExpression expression) {
    this.oCLClassContext = oCLClassContext;
    this.name = name;
    this.expression = expression;
  }

  public ASTOCLClassContext getOCLClassContext() {
    return oCLClassContext;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }
}
