package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.*;

/**
 * An enum constant; its arguments are embedded expressions.
 */
public class ASTCDEnumConstant extends ASTCDNamed {

  protected List<ASTNode> arguments = new ArrayList<>();

  public List<ASTNode> getArguments() {
    return arguments;
  }
}
