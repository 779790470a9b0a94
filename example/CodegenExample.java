// The template engine's part for the code generator: runs each calculator on the nodes it takes
// and prints what it sets. Usage: java -cp target/classes example/CodegenExample.java MODEL MEMBERS

import interfaces2.language.LanguageFamily;
import interfaces2.workflows.PrepareCheckWorkflow;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import mc.ConsoleErrorDelegator;
import mc.Modelloader;
import mc.ast.ASTNode;
import mc.ast.AbstractVisitor;
import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.helper.NameHelper;
import mc.umlp.cd.CDLanguage;
import mc.umlp.cd._ast.ASTCDDefinition;
import mc.umlp.cd._ast.ASTCDType;
import mc.umlp.cd._tool.CDParsingWorkflow;
import mc.umlp.cd._tool.CDRoot;
import mc.umlp.cd.codegen.CDCompositionalInterfaceCalculator;
import mc.umlp.cd.codegen.CDInterfaceCalculator;
import mc.umlp.cd.codegen.JavaRevisor;
import mc.umlp.cd.ets.entries.CDImplicitTypesChecker;
import mc.umlp.ocl._ast.ASTOCLComprehensionExpressionStyle;
import mc.umlp.ocl._ast.ASTOCLExpression;
import mc.umlp.ocl._ast.ASTOCLQualifiedPrimary;
import mc.umlp.ocl.codegen.calculators.OCLCdComprehensionExpressionStyleCalculator;
import mc.umlp.ocl.codegen.calculators.OCLCdFileCalculator;
import mc.umlp.ocl.codegen.calculators.OCLCdQualifiedPrimaryCalculator;
import mc.umlp.ocl.codegen.calculators.OCLCdQuantorCalculator;
import mc.umlp.ocl.codegen.visitors.OCLClassesVisitor;

public class CodegenExample {

  static CDRoot root;

  public static void main(String[] args) throws Exception {
    CDLanguage language = new CDLanguage();
    LanguageFamily family = new LanguageFamily();
    family.addLanguage(language);
    family.addEntryCreator(new CDImplicitTypesChecker());
    Modelloader loader = new Modelloader(List.of("out"), language.getModelNameQualifierClients(),
        language.getILanguage().getDeserializers());
    root = (CDRoot) language.getRootFactory(() -> loader, new ConsoleErrorDelegator(), "UTF-8").create(args[0]);
    new CDParsingWorkflow(CDRoot.class).run(root);
    PrepareCheckWorkflow.prepare(root, language);

    ASTCDDefinition cd = root.getAst().getType();
    OCLClassesVisitor classes = new OCLClassesVisitor();
    AbstractVisitor.run(classes, cd);
    classes.getClassesResults().getClasses().forEach(t -> System.out.println("OCLClassesVisitor: " + t.getName()));
    calc(new OCLCdFileCalculator(), cd, null);
    for (ASTCDType type : root.getAst().getType().getTypes()) {
      calc(new CDInterfaceCalculator(), type, null);
      calc(new CDCompositionalInterfaceCalculator(), type, null);
    }
    for (ASTNode n : nodes(cd)) {
      if (n instanceof ASTOCLExpression) {
        calc(new OCLCdQuantorCalculator(), (ASTOCLExpression) n, null);
      }
      if (n instanceof ASTOCLQualifiedPrimary) {
        calc(new OCLCdQualifiedPrimaryCalculator(), (ASTOCLQualifiedPrimary) n, null);
      }
      if (n instanceof ASTOCLComprehensionExpressionStyle) {
        ASTOCLComprehensionExpressionStyle c = (ASTOCLComprehensionExpressionStyle) n;
        for (int i = 0; i < c.getComprehensionItems().size(); i++) {
          calc(new OCLCdComprehensionExpressionStyleCalculator(), c, i);
        }
      }
    }
    String members = Files.readString(Path.of(args[1]));
    System.out.print("JavaRevisor:\n" + new JavaRevisor().reviseInterfaceContent(members));
  }

  static List<ASTNode> nodes(ASTNode node) {
    List<ASTNode> all = new ArrayList<>(List.of(node));
    node.get_Children().forEach(c -> all.addAll(nodes(c)));
    return all;
  }

  /** Runs the calculator with a fresh operator; prints its values and an OCL node after the run. */
  static <T extends ASTNode> void calc(TemplateCalculator<T> calculator, T node, Integer index) {
    TemplateOperator op = new TemplateOperator();
    op.setValue("index", index);
    calculator.run(node, op);
    op.getValues().remove("index");
    if (op.getValues().isEmpty()) {
      return;
    }
    String text = NameHelper.astNodeToString(node, root.getPrettyprinter()).strip();
    System.out.println(calculator.getClass().getSimpleName() + " on " + (node instanceof ASTCDType
        ? ((ASTCDType) node).getName() : text.length() > 60 ? text.substring(0, 60) + "..." : text));
    op.getValues().forEach((name, value) -> System.out.println("  " + name + " = " + value));
    if (index != null) {
      System.out.println("  item = " + NameHelper.astNodeToString((ASTNode) ((ASTOCLComprehensionExpressionStyle) node).getComprehensionItems().get(index), root.getPrettyprinter()));
    }
  }
}
