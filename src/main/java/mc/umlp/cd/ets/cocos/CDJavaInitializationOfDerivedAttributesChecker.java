package mc.umlp.cd.ets.cocos;

import mc.umlp.cd._ast.ASTCDAttribute;
import mc.umlp.cd.ets.cocos.attributes.InitializationOfDerivedAttributesChecker;

public class CDJavaInitializationOfDerivedAttributesChecker extends InitializationOfDerivedAttributesChecker {
 
  /**
   * Always false: no attribute is treated as having a rule, whatever its definition.
   */
  protected boolean hasRule(ASTCDAttribute attr) {
    // TODO allow call of assert
    // TODO Ueberpruefen ob vorhandene nutzung von fremdem Java fuer 
    // Rule in Ordnung geht
    return false;
  }

}
