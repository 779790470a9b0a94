// Stand-in for the outside OCL language: the arguments of a call in a qualified primary.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTOCLArgumentQualification extends ASTCNode {

  protected List<ASTOCLExpression> arguments = new ArrayList<>();

  public List<ASTOCLExpression> getArguments() {
    return arguments;
  }
}
