// Stand-in for the OCL language: a constructor signature such as new Item(int p).
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTOCLConstructorSignature extends ASTCNode implements ASTOCLOperationSignature {

  protected ASTType type;

  protected ASTOCLParameters parameters;

  public ASTOCLConstructorSignature(ASTType type, ASTOCLParameters parameters) {
    this.type = type;
    this.parameters = parameters;
  }

  public ASTType getReferenceType() {
    return type;
  }

  public ASTOCLParameters getOCLParameters() {
    return parameters;
  }
}
