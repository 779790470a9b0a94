/*
 * Enum constant node holding a name and argument nodes; the arguments stay empty without
 * parentheses.
 */
package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.*;

public class ASTCDEnumConstant extends ASTCDNamed {

  protected List<ASTNode> arguments = new ArrayList<>();

  public List<ASTNode> getArguments() {
    return arguments;
  }
}
