// Stand-in for the outside OCL language: the context definitions of an invariant.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTOCLClassContext extends ASTCNode {

  protected List<ASTOCLContextDefinition> contextDefinitions = new ArrayList<>();

  public List<ASTOCLContextDefinition> getContextDefinitions() {
    return contextDefinitions;
  }
}
