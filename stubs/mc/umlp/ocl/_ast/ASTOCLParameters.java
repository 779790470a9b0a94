// Stand-in for the outside OCL language: the parameter list of a signature.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTOCLParameters extends ASTCNode {

  protected List<ASTOCLParameterDeclaration> params = new ArrayList<>();

  public List<ASTOCLParameterDeclaration> getParams() {
    return params;
  }
}
