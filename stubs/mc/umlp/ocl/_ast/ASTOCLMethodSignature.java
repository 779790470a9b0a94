// Stand-in for the outside OCL language: a method signature such as int Item.getPrice(int x).
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.*;

public class ASTOCLMethodSignature extends ASTCNode implements ASTOCLOperationSignature {

  protected ASTReturnType returnType;

  protected ASTQualifiedName className;

  protected String methodName;

  protected ASTOCLParameters oCLParameters;

  public ASTOCLMethodSignature(ASTReturnType returnType, ASTQualifiedName className, String methodName,
      ASTOCLParameters oCLParameters) {
    this.returnType = returnType;
    this.className = className;
    this.methodName = methodName;
    this.oCLParameters = oCLParameters;
  }

  public ASTReturnType getReturnType() {
    return returnType;
  }

  public ASTQualifiedName getClassName() {
    return className;
  }

  public String getMethodName() {
    return methodName;
  }

  public ASTOCLParameters getOCLParameters() {
    return oCLParameters;
  }
}
