/*
 * Class type node that also keeps its type parameter names in declared order.
 */
package mc.umlp.cd._ast;

import java.util.*;

public class ASTCDClass extends ASTCDType {

  protected List<String> typeParameters = new ArrayList<>();

  public List<String> getTypeParameters() {
    return typeParameters;
  }
}
