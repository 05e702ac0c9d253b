/*
 * Adapts a Kotlin function to java.util.function.Predicate, with the mode choosing how the stored
 * function is invoked.
 */
package app.ads;

import com.evdanor.scanner.repository.FunctionUseRepository;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Predicate {
    public final Function1 predicate;
    public final int mode;

    public FilterPredicate(int mode, Function1 function1) {
        this.mode = mode;
        this.predicate = function1;
    }

    @Override
    public final boolean test(Object object) {
        // Modes 0 and 1 cast predicate to FilterFunction and unbox its result, so a null result
        // throws NullPointerException; other modes pass it, cast to androidx.room.support.e, to
        // FunctionUseRepository.testByPredicate.
        switch (this.mode) {
            default: {
                return FunctionUseRepository.testByPredicate((androidx.room.support.e)((Object)this.predicate), object);
            }
            case 1: {
                return (Boolean)((FilterFunction)((Object)this.predicate)).invoke(object);
            }
            case 0: 
        }
        return (Boolean)((FilterFunction)((Object)this.predicate)).invoke(object);
    }
}
