// Stand-in for the outside OCL language: a constructor signature such as new Item(int p).
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTOCLConstructorSignature extends ASTCNode implements ASTOCLOperationSignature {

  protected ASTType referenceType;

  protected ASTOCLParameters oCLParameters;

  public ASTOCLConstructorSignature(ASTType referenceType, ASTOCLParameters oCLParameters) {
    this.referenceType = referenceType;
    this.oCLParameters = oCLParameters;
  }

  public ASTType getReferenceType() {
    return referenceType;
  }

  public ASTOCLParameters getOCLParameters() {
    return oCLParameters;
  }
}
