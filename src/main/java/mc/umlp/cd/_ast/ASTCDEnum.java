/*
 * Enum type node whose constants keep the order in which they were declared.
 */
package mc.umlp.cd._ast;

import java.util.*;

public class ASTCDEnum extends ASTCDType {

  protected List<ASTCDEnumConstant> constants = new ArrayList<>();

  public List<ASTCDEnumConstant> getConstants() {
    return constants;
  }
}
