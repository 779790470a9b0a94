/*
 * Holds the property texts that label the context conditions for CDs with embedded Java and the
 * two composites that group them.
 */
package mc.umlp.cd.ets.check;

public class CDJavaContextConditionConstants {

  /**
   * Label of the composite that holds the error-level checks; ALL_WARNINGS labels the
   * warning-level one.
   */
  public static final String ALL_PROPERTY = "Checks all properties of CDs with embedded Java"; //$NON-NLS-1$

  public static final String ALL_WARNINGS = "Checks all warning properties of CDs with embedded Java"; //$NON-NLS-1$

  public static final String AttributeValueToType_Property = "The value of the attribue is assign compatible to the attribute type"; //$NON-NLS-1$

  public static final String InitializationOfFinalAttribute_Property = "Final attributes have to be initialized"; //$NON-NLS-1$

  public static final String InitializationOfDerivedAttribute_Property = "Derived attributes need a rule. A value assignment is not allowed"; //$NON-NLS-1$

  public static final String ValueOfOverriddenAttributes_Property = "Must override attribute value if there are multiple inherited attributes with the same name but different initializations."; //$NON-NLS-1$
  
  public static final String EnumParameterValue_Property = "The values of enumeration parameters have o be assign compatible to their constructors"; //$NON-NLS-1$

}
