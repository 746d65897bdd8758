/*
 * Short wrappers for fragment transactions on the activity's supportFragmentManager. Each one
 * builds a transaction and commits it, and tagged fragments use their class's simple name as the
 * tag. The overloads with isAddInBackStack also use that name for the back stack entry, so
 * popBackStack can undo them.
 */
package co.tallato.widgets.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun AppCompatActivity.addFragment(fragment: Fragment, container: Int) {
    supportFragmentManager.beginTransaction()
        .add(container, fragment, fragment.javaClass.simpleName)
        .commit()
}

fun AppCompatActivity.popBackStack() {
    supportFragmentManager.popBackStack()
}

fun AppCompatActivity.removeAllFragments() {
    supportFragmentManager.apply {
        val transaction = beginTransaction()
        // Removes every attached fragment in one transaction, then pops all back stack entries.
        fragments.forEach { transaction.remove(it) }
        transaction.commit()
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, container: Int) {
    supportFragmentManager.beginTransaction()
        .replace(container, fragment, fragment.javaClass.simpleName)
        .commit()
}

fun AppCompatActivity.addFragment(
    fragment: Fragment,
    container: Int,
    isAddInBackStack: Boolean
) {
    supportFragmentManager.apply {
        val transaction = beginTransaction()
        when {
            isAddInBackStack -> transaction.add(container, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
            else -> transaction.add(container, fragment)
        }.commit()
    }
}

fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    container: Int,
    isAddInBackStack: Boolean
) {
    supportFragmentManager.apply {
        val transaction = beginTransaction()
            .replace(
                container,
                fragment,
                fragment.javaClass.simpleName
            )
        when {
            isAddInBackStack -> transaction.addToBackStack(fragment.javaClass.simpleName)
            else -> transaction
        }.commit()
    }
}
