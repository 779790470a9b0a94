// Stand-in for the OCL language: the parameter list of a signature.
package mc.umlp.ocl._ast;

import java.util.List;

public class ASTOCLParameters extends ASTOCLList<ASTOCLParameterDeclaration> {

  public List<ASTOCLParameterDeclaration> getParams() {
    return list;
  }
}
