/*
 * Reports each type of the model that inherits one attribute name with more than one distinct
 * value from its supertypes without declaring that attribute itself. check first maps every type
 * of the unit, by model name plus type name, to its attribute values printed as text. It then asks
 * inherited for each entry of the unit's namespace, drops the names the type declares, and reports
 * each name that is left with two or more values. Only supertypes found in that map contribute
 * values.
 */
package mc.umlp.cd.ets.cocos.attributes;

import interfaces2.ISTEntry;
import interfaces2.coco.AbstractContextCondition;

import java.util.*;

import mc.ast.ASTNode;
import mc.helper.NameHelper;
import mc.umlp.cd._ast.*;
import mc.umlp.cd.ets.check.CDJavaContextConditionConstants;
import mc.umlp.cd.ets.entries.CDTypeEntry;

/**
 * Checks that a type which inherits attributes of one name with different values from its super
 * types (of this model) declares that attribute itself.
 */
public class ValueOfOverriddenAttributesChecker extends AbstractContextCondition {

  public ValueOfOverriddenAttributesChecker() {
    super(CDJavaContextConditionConstants.ValueOfOverriddenAttributes_Property);
  }

  public void check(ASTNode ast) {
    ASTMCCompilationUnit unit = (ASTMCCompilationUnit) ast;
    Map<String, Map<String, String>> attributes = new HashMap<>();
    for (ASTCDType t : unit.getType().getTypes()) {
      Map<String, String> values = new HashMap<>();
      for (ASTCDAttribute a : t.getAttributes()) {
        // An attribute without a value is recorded as the empty string, so it counts as a
        // different value from one that has a value.
        values.put(a.getName(), a.getValue() == null ? ""
            : NameHelper.astNodeToString(a.getValue(), unit.get_root().getPrettyprinter()));
      }
      // The lookup by entry name further down finds this map only if the key has the same form as
      // the type entry's name.
      attributes.put(getNameSpaceFor(t).getModelName() + "." + t.getName(), values);
    }
    for (ISTEntry entry : getNameSpaceFor(unit).getEntries()) {
      Map<String, Set<String>> values = inherited((CDTypeEntry) entry, attributes, new HashSet<>());
      // A type that declares the attribute itself settles the conflict, so only names it does not
      // declare are checked.
      values.keySet().removeAll(attributes.get(entry.getName()).keySet());
      for (String name : values.keySet()) {
        // Example: supertype A has x = 1 and B has x = 2, giving {x: {"1", "2"}} of size 2, which
        // is reported; if both have x = 1 the set holds one value and nothing is reported.
        if (values.get(name).size() > 1) {
          report("0xA1113 The type " + NameHelper.getSimplenameFromComplexname(entry.getName())
              + " inherits the attribute " + name + " with different values");
        }
      }
    }
  }

  /** The values that a type inherits, by name; an attribute hides those of its super types. */
  protected Map<String, Set<String>> inherited(CDTypeEntry type, Map<String, Map<String, String>> attributes,
      Set<CDTypeEntry> path) {
    Map<String, Set<String>> values = new HashMap<>();
    for (CDTypeEntry superType : type.getSuperTypes()) {
      Map<String, String> own = attributes.get(superType.getName());
      // A supertype outside this model has no map and is skipped together with its own ancestors.
      // path holds the supertypes on the current recursion path, which stops cycles, and each is
      // removed after its visit, so a supertype reached through two branches is visited in both.
      if (own != null && path.add(superType)) {
        Map<String, Set<String>> all = inherited(superType, attributes, path);
        for (String name : own.keySet()) {
          // The supertype's own declaration replaces whatever it inherited under that name, which
          // is how an attribute hides those above it.
          all.put(name, new HashSet<>(Set.of(own.get(name))));
        }
        for (String name : all.keySet()) {
          // Values from several supertypes are merged per name, so differing values from different
          // branches end up in one set.
          values.putIfAbsent(name, new HashSet<>());
          values.get(name).addAll(all.get(name));
        }
        path.remove(superType);
      }
    }
    return values;
  }
}
