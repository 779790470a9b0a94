// Stand-in for the OCL language: the context definitions of an invariant.
package mc.umlp.ocl._ast;

import java.util.List;

public class ASTOCLClassContext extends ASTOCLList<ASTOCLContextDefinition> {

  public List<ASTOCLContextDefinition> getContextDefinitions() {
    return list;
  }
}
