// Stand-in for the OCL language: a method signature such as int Item.getPrice(int x).
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.*;

public class ASTOCLMethodSignature extends ASTCNode implements ASTOCLOperationSignature {

  protected ASTReturnType returnType;

  protected ASTQualifiedName className;

  protected String method;

  protected ASTOCLParameters parameters;

  public ASTOCLMethodSignature(ASTReturnType returnType, ASTQualifiedName className, String method,
      ASTOCLParameters parameters) {
    this.returnType = returnType;
    this.className = className;
    this.method = method;
    this.parameters = parameters;
  }

  public ASTReturnType getReturnType() {
    return returnType;
  }

  public ASTQualifiedName getClassName() {
    return className;
  }

  public String getMethodName() {
    return method;
  }

  public ASTOCLParameters getOCLParameters() {
    return parameters;
  }
}
