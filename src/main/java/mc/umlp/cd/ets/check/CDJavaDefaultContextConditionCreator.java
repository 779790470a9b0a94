/*
 * Builds the tree of context conditions applied to class diagrams that embed Java. A root
 * composite holds an error-level group with the attribute value and enum parameter checks. It also
 * holds a warning-level group with the final, derived and overridden attribute checks. The static
 * entry point keeps one creator instance and asks it for a new tree on every call.
 */
package mc.umlp.cd.ets.check;

import interfaces2.coco.AbstractContextCondition;
import interfaces2.coco.CompositeContextCondition;

import mc.ProblemReport;
import mc.umlp.cd.ets.cocos.CDJavaAttributeValueToTypeChecker;
import mc.umlp.cd.ets.cocos.CDJavaEnumParameterValueChecker;
import mc.umlp.cd.ets.cocos.CDJavaInitializationOfDerivedAttributesChecker;
import mc.umlp.cd.ets.cocos.CDJavaInitializationOfFinalAttributesChecker;
import mc.umlp.cd.ets.cocos.attributes.ValueOfOverriddenAttributesChecker;

public class CDJavaDefaultContextConditionCreator {
  
  /**
   * Created lazily by createConditions and kept for later calls.
   */
  static CDJavaDefaultContextConditionCreator creator = null;
  
  protected String PARENT_PROPERTY = "Checks all standard and all warning conditions";
  
  public static final AbstractContextCondition createConditions() {
    if (creator == null) {
      creator =new CDJavaDefaultContextConditionCreator();
    }
    // Only the creator is cached; each call returns newly built checker objects, so one caller's
    // tree is separate from another's.
    return creator.doCreateCondition();
  }
  
  /**
   * Protected so a subclass can build a different tree; the result is the root composite labelled
   * with PARENT_PROPERTY.
   */
  protected AbstractContextCondition doCreateCondition(){
    CompositeContextCondition conditions = new CompositeContextCondition(PARENT_PROPERTY);
    
    // all properties
    CompositeContextCondition allConditions = new CompositeContextCondition(CDJavaContextConditionConstants.ALL_PROPERTY);
    conditions.addChild(allConditions);
    // This group is marked ERROR and the group built below is marked WARNING, which is the only
    // difference in how the two sets of checkers are registered.
    allConditions.setLevel(ProblemReport.Type.ERROR);
    
    CDJavaAttributeValueToTypeChecker attributeValueToTypeChecker = new CDJavaAttributeValueToTypeChecker();
    allConditions.addChild(attributeValueToTypeChecker);
    
    CDJavaEnumParameterValueChecker enumParameterValueChecker = new CDJavaEnumParameterValueChecker();
    allConditions.addChild(enumParameterValueChecker);
    
    // warnings
    CompositeContextCondition warnings = new CompositeContextCondition(CDJavaContextConditionConstants.ALL_WARNINGS);
    conditions.addChild(warnings);
    warnings.setLevel(ProblemReport.Type.WARNING);
    
    CDJavaInitializationOfFinalAttributesChecker initializationOfFinalAttributesChecker = new CDJavaInitializationOfFinalAttributesChecker();
    warnings.addChild(initializationOfFinalAttributesChecker);

    CDJavaInitializationOfDerivedAttributesChecker initializationOfDerivedAttributesChecker = new CDJavaInitializationOfDerivedAttributesChecker();
    warnings.addChild(initializationOfDerivedAttributesChecker);
    
    ValueOfOverriddenAttributesChecker valueOfOverriddenAttributesChecker = new ValueOfOverriddenAttributesChecker();
    warnings.addChild(valueOfOverriddenAttributesChecker);
    
    return conditions;
  }

}
